package com.elrevex.creator.entity

/**
 * specialQualification defaults to false but may still be null; apply has no default and must
 * always be passed.
 */
data class QualificationEntity(
        var specialQualification: Boolean? = false,
        var apply: OnProcessEntity?)

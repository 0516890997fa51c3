package com.elrevex.creator.entity

/**
 * specialQualification defaults to false but may still be null; apply has no default and must
 * always be passed.
 */
data class QualificationEntity(
        var specialQualification: Boolean? = false,
        var apply: OnProcessEntity?,
        var detail: QualificationDetail? = null)

/** The creator's earlier verification, handed back to the form when it is made again. */
data class QualificationDetail(
        val id: Int?,
        val isRealName: Int?,
        val realName: String?,
        val passportCode: String?,
        val passportType: Int?)

/*
 * Annotation holding int codes 0, 1 and 2 for three server environments.
 */
package com.valmelio.businessmudule.ann;

public @interface ServerType {
    int TYPE_DEV = 0;
    int TYPE_QA = 1;
    int TYPE_RELEASE = 2;
}

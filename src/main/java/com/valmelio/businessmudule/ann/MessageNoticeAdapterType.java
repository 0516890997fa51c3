/*
 * Annotation holding int codes 0 and 1 for two notice item kinds.
 */
package com.valmelio.businessmudule.ann;

public @interface MessageNoticeAdapterType {
    int TYPE_COMMENT = 0;
    int TYPE_DYNAMIC = 1;

}

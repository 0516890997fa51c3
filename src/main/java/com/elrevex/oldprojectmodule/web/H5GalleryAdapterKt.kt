/*
 * Declares an empty class with no members and no behavior.
 */
package com.elrevex.oldprojectmodule.web

class H5GalleryAdapterKt

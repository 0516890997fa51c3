package com.tencent.qcloud.tuicore;

/**
 * The data-binding mapper that the data-binding compiler makes for this module; the module binds no layout through data
 * binding, so it maps what the base adapters' mapper maps: nothing but the id 0 ("_all").
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}

/*
 * Resolves data binding classes for this module's layouts and collects the mappers of its
 * dependencies. Its layout tables are empty, so both getDataBinder overloads return null and
 * getLayoutId returns 0 for every tag. collectDependencies supplies fifteen further mappers, and
 * the only id-to-name entry turns BR id 0 into "_all".
 */
package com.syrovio.amber;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Classes of this type are used by data binding library to resolve Binding classes and collect
 * generated mappers for features and dependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to a local index; it is built with capacity 0 and never filled, so
     * get yields the default 0 for every id.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // For an id with no entry, as with every id here, get returns 0, so the tag check below is
        // skipped and null is returned.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // A null or empty array has no root view whose tag could be read, so null is returned
        // before views[0] is indexed.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the value that stands for no layout; the empty table also gives 0
        // for any other tag.
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an absent id, so only id 0 yields a name, "_all".
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 15 matches the fifteen mappers added below; each call builds new instances.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.syrovio.amber.loginmodule.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.elrevex.accountinfomodule.DataBinderMapperImpl());
        result.add(new com.elrevex.albumpassmodule.DataBinderMapperImpl());
        result.add(new com.elrevex.chatmodule.DataBinderMapperImpl());
        result.add(new com.elrevex.dlnamodule.DataBinderMapperImpl());
        result.add(new com.elrevex.musicplayermodule.DataBinderMapperImpl());
        result.add(new com.elrevex.offline.DataBinderMapperImpl());
        result.add(new com.elrevex.oldprojectmodule.DataBinderMapperImpl());
        result.add(new com.elrevex.paymodule.DataBinderMapperImpl());
        result.add(new com.elrevex.player.DataBinderMapperImpl());
        result.add(new com.luck.picture.lib.DataBinderMapperImpl());
        result.add(new com.valmelio.businessmudule.DataBinderMapperImpl());
        result.add(new com.valmelio.resourcelib.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }
}

/*
 * Supplies LogicRouter.registerLogic with the labels and logic classes of the album pass module,
 * in the same form as the account module's registry.
 */
package com.valmelio.perfect.logic;

import com.elrevex.albumpassmodule.logic.GetAllPassListLogic;
import com.elrevex.albumpassmodule.logic.GetPassListByTypeLogic;
import com.elrevex.albumpassmodule.logic.GetPassSkuInfoLogic;
import com.valmelio.logicroutermodule.AbstractLogic;

import java.util.HashMap;
import java.util.Map;

public class AlbumPassModuleApt {
    public AlbumPassModuleApt(){
    }
    public static Map<String, Class<? extends AbstractLogic>> map(){
        // Capacity 3 gives a 4-slot table with a threshold of 3, which is enough for the three
        // entries without a resize.
        Map<String, Class<? extends AbstractLogic>> map = new HashMap<>(3);
        map.put("我的-获取全部PASS列表", GetAllPassListLogic.class);
        map.put("我的-根据类型获取PASS列表", GetPassListByTypeLogic.class);
        map.put("获取PASS sku信息", GetPassSkuInfoLogic.class);
        return map;
    }
}

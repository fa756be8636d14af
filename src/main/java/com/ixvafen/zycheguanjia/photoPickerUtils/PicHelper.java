/*
 * Keeps pictures both as a slot map, where some positions may be empty, and as a compact list.
 * showBigPic rebuilds the list from the filled slots 0 to 4 and opens the preview at the tapped
 * picture.
 */
package com.ixvafen.zycheguanjia.photoPickerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.action.PhotoPickerHelper;

public class PicHelper {

    private static final String TAG = "PicHelper";

    /**
     * 图片路径集合
     */
    private List<String> picList = new ArrayList<>();
    /**
     * 图片路径map 含空白
     */
    private Map<Integer,String> picMap = new HashMap<>();

    public Map<Integer, String> getPicMap() {
        return picMap;
    }

    public void setPicMap(Map<Integer, String> picMap) {
        this.picMap = picMap;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }


    /**
     * Returns false and leaves the list untouched when the tapped slot is empty.
     */
    public boolean showBigPic(PhotoPickerHelper photoPickerHelper, int position, boolean showDelete, boolean isSing) {

        if (picMap.get(position) != null){
            // The same list object that getPicList returns is cleared and refilled, so holders of
            // it see the new contents.
            picList.clear();
            int newPosition = 0;
            // Example: with slots 0, 2 and 3 filled and position 3 tapped, the list gets three
            // paths and newPosition becomes 2.
            for (int i = 0;i<5;i++){
                if (picMap.get(i) != null){
                    picList.add(picMap.get(i));
                }
                // Checked after the add, so size-1 is the tapped picture's index; a filled slot
                // above 4 leaves newPosition at 0.
                if (position == i){
                    newPosition = picList.size()-1;
                }
            }
            photoPickerHelper.showBigImage(picList,newPosition,showDelete,isSing);
            return true;
        }else {
            return false;
        }
    }
}

/*
 * Builds HashMap request parameters made of a stored tokenId, a user's profile fields and three
 * comma-joined device lists. The one-argument overload fills every key with an empty string. The
 * two DataBean overloads copy the bean's fields, optionally remove the device whose serial matches
 * sns, and then fold a device list into parallel "sns", "devicepositions" and "deviceremarks"
 * values. In those two overloads "sns" starts as "-1", which the joining loop reads as "nothing
 * appended yet".
 */
package com.ixvafen.zycheguanjia.utils;

import android.content.Context;

import com.ixvafen.zycheguanjia.bean.UrlBean.GetBindUserDevice;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapUtils {
    /**
     * Returns a new, empty, mutable map on each call, so callers can fill it without affecting one
     * another.
     */
    public static Map<String,String> getmap(){
        return new HashMap<>();
    }

    /**
     * tokenId comes from ShareParamUtils with "" as fallback. Every other key ends up as "", since
     * the later "sns" put replaces the "-1" written above.
     */
    public static Map<String,String> getCompileMap(Context context){
        Map<String,String> map =  new HashMap();
        map.put("tokenId",ShareParamUtils.getStringParam(context,"tokenId",""));
        map.put("userid","");
        map.put("name","");
        map.put("sex","");
        map.put("idcard","");
        map.put("password","");
        map.put("email","");
        map.put("mobileno","");
        map.put("vehicleid","");
        map.put("sns","-1");
        map.put("companyAddr","");
        map.put("companyLon","");
        map.put("companyLat","");
        map.put("familyAddr","");
        map.put("familyLon","");
        map.put("familyLat","");

        map.put("sns", "");
        map.put("devicepositions", "");
        map.put("deviceremarks", "");

        return map;
    }
    /**
     * Takes devices from the passed list rather than from dataBean, and sends no provinceid or
     * cityid. When delete is true the list is edited in place, so the caller's list loses the
     * matched device.
     */
    public static Map<String,String> getCompileMap(Context context, GetBindUserDevice.DataBean dataBean, List<GetBindUserDevice.DataBean.DevicelistBean>list, String sns, boolean delete){
        Map map =  new HashMap();
        map.put("tokenId",ShareParamUtils.getStringParam(context,"tokenId",""));
        // Concatenating with "" turns whatever the getter returns into its String form.
        map.put("userid",""+dataBean.getUserid());
        map.put("name",dataBean.getUsername());
        map.put("sex",""+dataBean.getSex());
        map.put("idcard",dataBean.getIdcard());
        map.put("password",dataBean.getPassword());
        map.put("email",dataBean.getEmail());
        map.put("mobileno",dataBean.getMobile());
        map.put("vehicleid",""+dataBean.getVehicleid());
        map.put("sns","-1");
        map.put("companyAddr",dataBean.getCompanyAddr());
        map.put("companyLon",dataBean.getCompanyLon());
        map.put("companyLat",dataBean.getCompanyLat());
        map.put("familyAddr",dataBean.getFamilyAddr());
        map.put("familyLon",dataBean.getFamilyLon());
        map.put("familyLat",dataBean.getFamilyLat());

        // Removal happens before joining, so the removed device is left out of the joined values
        // below.
        if (delete) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getSn().equals(sns)) {
                    list.remove(i);
                }
            }
        }

        // Builds the three lists index by index. For devices A(p1,r1) and B(p2,r2), the first pass
        // sees "-1" and writes "A", "p1" and "r1"; the second pass appends, giving "A,B", "p1,p2"
        // and "r1,r2".
        for (int i = 0; i < list.size(); i++) {
            if (map.get("sns").equals("-1")) {
                map.put("sns", list.get(i).getSn());
                map.put("devicepositions", list.get(i).getPosition());
                map.put("deviceremarks", list.get(i).getRemark());
            } else {
                map.put("sns", map.get("sns") + "," + list.get(i).getSn());
                map.put("devicepositions", map.get("devicepositions") + "," + list.get(i).getPosition());
                map.put("deviceremarks", map.get("deviceremarks") + "," + list.get(i).getRemark());
            }
        }
        // With no devices the loop never runs, so "sns" would still hold the "-1" marker and the
        // two other keys would be absent. This writes "" to all three.
        if (list.size() == 0) {
            map.put("sns", "");
            map.put("devicepositions", "");
            map.put("deviceremarks", "");
        }

        return map;
    }

    /**
     * Works like the list overload, except that devices come from dataBean.getDevicelist(),
     * removal is applied to that list, and provinceid and cityid are also sent.
     */
    public static Map<String,String> getCompileMap(Context context, GetBindUserDevice.DataBean dataBean, String sns, boolean delete){
        Map map =  new HashMap();
        map.put("tokenId",ShareParamUtils.getStringParam(context,"tokenId",""));
        map.put("userid",""+dataBean.getUserid());
        map.put("name",dataBean.getUsername());
        map.put("sex",""+dataBean.getSex());
        map.put("idcard",dataBean.getIdcard());
        map.put("password",dataBean.getPassword());
        map.put("email",dataBean.getEmail());
        map.put("mobileno",dataBean.getMobile());
        map.put("provinceid",""+dataBean.getProvinceid());
        map.put("cityid",""+dataBean.getCityid());
        map.put("vehicleid",""+dataBean.getVehicleid());
        map.put("sns","-1");
        map.put("companyAddr",dataBean.getCompanyAddr());
        map.put("companyLon",dataBean.getCompanyLon());
        map.put("companyLat",dataBean.getCompanyLat());
        map.put("familyAddr",dataBean.getFamilyAddr());
        map.put("familyLon",dataBean.getFamilyLon());
        map.put("familyLat",dataBean.getFamilyLat());

        if (delete) {
            for (int i = 0; i < dataBean.getDevicelist().size(); i++) {
                if (dataBean.getDevicelist().get(i).getSn().equals(sns)) {
                    dataBean.getDevicelist().remove(i);
                }
            }
        }

        for (int i = 0; i < dataBean.getDevicelist().size(); i++) {
            if (map.get("sns").equals("-1")) {
                map.put("sns", dataBean.getDevicelist().get(i).getSn());
                map.put("devicepositions", dataBean.getDevicelist().get(i).getPosition());
                map.put("deviceremarks", dataBean.getDevicelist().get(i).getRemark());
            } else {
                map.put("sns", map.get("sns") + "," + dataBean.getDevicelist().get(i).getSn());
                map.put("devicepositions", map.get("devicepositions") + "," +  dataBean.getDevicelist().get(i).getPosition());
                map.put("deviceremarks", map.get("deviceremarks") + "," + dataBean.getDevicelist().get(i).getRemark());
            }
        }
        if (dataBean.getDevicelist().size() == 0) {
            map.put("sns", "");
            map.put("devicepositions", "");
            map.put("deviceremarks", "");
        }

        return map;
    }


}

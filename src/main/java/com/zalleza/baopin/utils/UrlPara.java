/*
 * Splits a URL into the part before "?", a map of query pairs and an optional fragment, lets
 * callers read or replace pairs, and rebuilds the string with tostring.
 */
package com.zalleza.baopin.utils;

import java.util.HashMap;
import java.util.Map;

public class UrlPara {
    private Map<String, String> paras= new HashMap<String, String>();
    private String domain ="";
    private String fragment ="";

    /**
     * For example, "a?x=1&y=2#top" gives domain "a", paras {x=1, y=2} and fragment "#top".
     */
    public UrlPara(String url){
        String[] urls0=url.split("#");
        if (urls0.length==2){
            this.fragment="#"+urls0[1];
            url=urls0[0];
        }
        String[] urls=url.split("\\?");
        this.domain=urls[0];
        if (urls.length>=2&&urls[1]!=""){
            String[] paras1 = urls[1].split("&");
            for (int i=0;i<paras1.length;i++){
                String[] p=paras1[i].split("=");
                // Pieces without exactly two parts are skipped, such as "flag", "a=b=c" or "x=",
                // since split drops the trailing empty part.
                if (p.length==2){
                    paras.put(p[0], p[1]);
                }
            }
        }
    }
    public void set(String key,String value){
        this.paras.put(key,value);
    }
    public String  get(String key){
        if (this.paras.containsKey(key)){
            return this.paras.get(key);
        }
        return "";
    }
    public String  tostring(){
        StringBuilder sb = new StringBuilder();
        if (this.paras!=null&&this.paras.size()>0){
            for (String key: this.paras.keySet()){
                    sb.append(key+"="+this.paras.get(key)+"&");
            }
        }

        // Pair order follows the HashMap and each pair ends with "&", so the example above
        // rebuilds as "a?x=1&y=2&#top" or with x and y swapped.
        return this.domain+"?"+sb.toString()+fragment;
    }
}

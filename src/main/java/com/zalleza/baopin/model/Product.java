/*
 * Serializable holder of a dozen string fields with plain getters and setters, filled and read by
 * callers elsewhere; it also answers the LFModel key-name query with a fixed array.
 */
package com.zalleza.baopin.model;

import java.io.Serializable;

public class Product implements LFModel,Serializable {
    /**
     * Every field is a string, even numeric-looking ones such as salary and num, so no parsing or
     * validation happens here.
     */
    private String url;
    private String city;
    private String edu;
    private String exp;
    private String food;
    private String tile;
    private String thumb;
    private String salary;
    private String num;
    private String id;
    private String desc;
    private String companyname;

    @Override
    public String[] replaceKeyFromPropertyName() {
        // Returns 26 strings read as 13 pairs, each pair naming the same key twice, such as
        // "id","id" then "tile","tile"; a new array is built on every call, so callers may change
        // the one they get.
        return new String[]{"id","id","tile","tile","salary","salary","thumb","thumb","city","city","exp","exp","edu","edu","food","food","special","special","companyname","companyname","desc","desc","num","num","url","url"};
    }
    /**
     * The no-argument constructor leaves every field null until its setter is called.
     */
    public Product(){

    }


    public void setUrl(String val){
        this.url=val;
    }
    public String getUrl(){
        return this.url;
    }
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getEdu() {
        return edu;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getFood() {
        return food;
    }

    public void setFood(String food) {
        this.food = food;
    }


    public void setTile(String val){
        this.tile=val;
    }
    public String getTile(){
        return this.tile;
    }


    public void setThumb(String val){
        this.thumb=val;
    }
    public String getThumb(){
        return this.thumb;
    }



    public void setSalary(String val){
        this.salary=val;
    }
    public String getSalary(){
        return this.salary;
    }


    public void setNum(String num) {
        this.num = num;
    }

    public String getNum() {
        return num;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setDesc(String desc){
        this.desc = desc;
    }
    public String getDesc(){
        return this.desc;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String val){
        companyname=val;
    }
}

/*
 * Holds one university's details as public fields: names, contact data, a homepage URL, isZan and
 * collection flags with their counts, a star value, summary text, a city, banner images and a list
 * of CollegeDegreePojo entries.
 */
package com.torvebex.dordador.bean;

import java.util.List;

public class UniversityInfo {


    public String chinaName;
    public String westName;
    public String phone;
    public String email;
    public String fax;
    public String address;
    public String indexUrl;
    public int isZan;
    public int zanNumber;
    public int isCollection;
    public int collectionNumber;
    public int star;
    public String listImage;
    public String summary;
    public String cityName;
    public String id;
    public String type;
    public String code;
    public List<BannerImageList> imageList;

    public List<CollegeDegreePojo> collegeDegreePojo;

    /**
     * One element of imageList: an id, an image URL and a sort value, all kept as strings.
     */
    public static class BannerImageList {

        public String id;
        public String imageUrl;
        public String sort;
    }
}

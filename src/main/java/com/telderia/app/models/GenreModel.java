package com.telderia.app.models;

import java.util.List;

/**
 * One home-screen row: a genre (or the newest films / series) with its titles. The description
 * decides the row's "more" button ("movies", "series", "nomore" or a plain genre text).
 */
public class GenreModel {

    private String id;
    private String name;
    private String image;
    private String description;
    private List<CommonModels> list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setimage(String image) {
        this.image = image;
    }

    public String getdescription() {
        return description;
    }

    public void setdescription(String description) {
        this.description = description;
    }

    public List<CommonModels> getList() {
        return list;
    }

    public void setList(List<CommonModels> list) {
        this.list = list;
    }
}

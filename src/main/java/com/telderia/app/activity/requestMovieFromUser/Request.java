/*
 * Data holder for one movie request in the user's report list: id, requester name and email, movie
 * name, message, time and status. The list screen receives these from the network, and the adapter
 * reads them through the getters to fill each row.
 */
package com.telderia.app.activity.requestMovieFromUser;

public class Request {
    private int request_id;
    private String name;
    private String email;
    private String movie_name;
    private String message;
    /**
     * Kept as text and shown as-is by the adapter after a date label.
     */
    private String request_datetime;
    /**
     * The adapter compares this exactly against a fixed set of strings to pick the row's label and
     * icon. Any value not in that set uses the default branch.
     */
    private String status;
    public Request(int request_id, String name, String email, String movie_name, String message, String request_datetime, String status) {
        this.request_id = request_id;
        this.name = name;
        this.email = email;
        this.movie_name = movie_name;
        this.message = message;
        this.request_datetime = request_datetime;
        this.status = status;
    }

    public int getRequest_id() {
        return request_id;
    }

    public void setRequest_id(int request_id) {
        this.request_id = request_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMovie_name() {
        return movie_name;
    }

    public void setMovie_name(String movie_name) {
        this.movie_name = movie_name;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRequest_datetime() {
        return request_datetime;
    }

    public void setRequest_datetime(String request_datetime) {
        this.request_datetime = request_datetime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

/*
 * Holds one event as read from Firestore through document.toObject(Event.class), plus a display
 * flag that the lists set after loading. Text getters return their value trimmed of outer
 * whitespace, or null when unset, while the id, the dates and the categories are returned as
 * stored.
 */
package com.telvevel.orthoevents.Models;

import java.util.ArrayList;
import java.util.Date;

public class Event {
    private String id, title, desc, place, location, image, contact, country, inscription, program, web;
    private Date startTime, endTime, heure, submissionDate;
    /**
     * Set by the Home and Interests lists after loading, to mark the first event of each month.
     */
    private boolean showDate;
    private ArrayList<String> categories;

    /**
     * document.toObject(Event.class) creates the object through this no-argument constructor.
     */
    public Event() {
    }

    /**
     * Parameters follow a different order from the field declarations, with country before image
     * and heure before endTime, so positional calls must match this list.
     */
    public Event(String id, String title, String desc, String place, String location, String country, String image, String contact, String inscription, String program, String web, Date startTime, Date heure, Date endTime, Date submissionDate, boolean showDate, ArrayList<String> categories) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.place = place;
        this.location = location;
        this.country = country;
        this.image = image;
        this.contact = contact;
        this.inscription = inscription;
        this.program = program;
        this.web = web;
        this.startTime = startTime;
        this.heure = heure;
        this.endTime = endTime;
        this.submissionDate = submissionDate;
        this.showDate = showDate;
        this.categories = categories;
    }

    public String getId() {
        // The id is returned as stored, without the trimming the text getters apply.
        return id;
    }

    public String getTitle() {
        // Trimming happens on each read; the stored field keeps any whitespace.
        return title == null ? null : title.trim();
    }

    public String getDesc() {
        return desc == null ? null : desc.trim();
    }

    public String getLocation() {
        return location == null ? null : location.trim();
    }

    public String getPlace() {
        return place == null ? null : place.trim();
    }

    public String getCountry() {
        return country == null ? null : country.trim();
    }

    public String getImage() {
        return image == null ? null : image.trim();
    }

    public String getContact() {
        return contact == null ? null : contact.trim();
    }

    public String getInscription() {
        return inscription == null ? null : inscription.trim();
    }

    public String getProgram() {
        return program == null ? null : program.trim();
    }

    public String getWeb() {
        return web == null ? null : web.trim();
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public Date getSubmissionDate() {
        return submissionDate;
    }

    public ArrayList<String> getCategories() {
        // The stored list itself is returned, so a caller's changes show up in this event.
        return categories;
    }

    public boolean isShowDate() {
        return showDate;
    }

    public void setShowDate(boolean showDate) {
        this.showDate = showDate;
    }

    public Date getHeure() {
        return heure;
    }

}

package com.talnovex.newborn.fragment.adapter.daytable;

import java.util.Random;

/**
 * One cell of the day table: an order of a room on a day. Cells of one order share its id; only
 * the first (begin) carries the guest's name.
 */
public class OrderInfo {

    public enum Status {
        CHECK_IN, REVERSE, BLANK;

        private static final Random RANDOM = new Random();

        public static Status randomStatus() {
            return values()[RANDOM.nextInt(values().length)];
        }
    }

    private long id;
    private String guestName;
    private boolean begin;
    private Status status;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getGuestName() {
        return guestName;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public void setBegin(boolean begin) {
        this.begin = begin;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}

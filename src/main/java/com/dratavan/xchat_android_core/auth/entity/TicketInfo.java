/*
 * Serializable holder for the ticket response: an issue type plus a list of Ticket entries, each
 * holding a ticket string and its expires_in.
 */
package com.dratavan.xchat_android_core.auth.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 用 access_token 换来的 ticket：请求业务接口时带上第一个 ticket
 */
public class TicketInfo implements Serializable {

    private String issue_type;
    private List<Ticket> tickets;

    public String getIssue_type() {
        return issue_type;
    }

    /**
     * May be null or empty if the response carried no tickets, so code that takes the first ticket
     * has to check both cases.
     */
    public List<Ticket> getTickets() {
        return tickets;
    }

    public void setTickets(List<Ticket> tickets) {
        this.tickets = tickets;
    }

    public static class Ticket implements Serializable {
        private String ticket;
        private long expires_in;

        public String getTicket() {
            return ticket;
        }

        public void setTicket(String ticket) {
            this.ticket = ticket;
        }

        public long getExpires_in() {
            return expires_in;
        }
    }
}

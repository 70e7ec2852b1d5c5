package com.valteno.creatuaplicacion.global.model;

import java.util.ArrayList;
import java.util.List;

/**
 * An order of the shop: the user who places it, its lines and, once the server has it, its id,
 * amount, dates and payment status.
 */
public class Order {

    /**
     * Status of an order whose payment went through.
     */
    public static final int STATUS_COMPLETED = 2;

    /**
     * Status of an order whose payment was refused or cancelled.
     */
    public static final int STATUS_CANCELLED = 3;

    /**
     * Without initial values, id, amount and status start at 0, and the strings and user start at
     * null until set.
     */
    long id;

    User user;

    List<OrderLine> lines = new ArrayList<OrderLine>();

    String observations;

    float orderImport;

    String creationDate;

    String paymentDate;

    String deliveryDate;

    int status;

    boolean completed;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * The list starts empty, so lines can be added to a new order.
     */
    public List<OrderLine> getLines() {
        return lines;
    }

    public void setLines(List<OrderLine> lines) {
        // The given list is kept, not copied, so addLine then adds to the caller's list. A null
        // list makes addLine throw.
        this.lines = lines;
    }

    public void addLine(OrderLine line) {
        lines.add(line);
    }

    public String getObservations() {
        return observations;
    }

    public void setObservations(String observations) {
        this.observations = observations;
    }

    /**
     * The order's amount.
     */
    public void setOrderImport(float orderImport) {
        this.orderImport = orderImport;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Set apart from the status by whoever parses the order.
     */
    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public boolean isCancelled() {
        // Reads only the status, so the initial 0 and STATUS_COMPLETED both count as not
        // cancelled, whatever the completed flag holds.
        return status == STATUS_CANCELLED;
    }
}

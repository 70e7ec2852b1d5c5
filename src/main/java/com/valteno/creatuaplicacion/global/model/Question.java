package com.valteno.creatuaplicacion.global.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A survey question and the user's answer to it. The response type says which answer counts:
 * the chosen option's id for a choice question, the value for a numeric one, the text for a text
 * one.
 */
public class Question {

    public static final int TYPE_CHOICE = 0;

    public static final int TYPE_NUMERIC = 1;

    public static final int TYPE_TEXT = 2;

    long id = 0;
    String title = "";
    /**
     * A new question is a choice question until setResponseType says otherwise.
     */
    int responseType = TYPE_CHOICE;
    List<Option> options = new ArrayList<Option>();

    /**
     * The answers. 0 for option and value means none given.
     */
    String text = "";
    int value = 0;
    int option = 0;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean hasTitle() {
        return title != null && title.length() > 0;
    }

    public void setResponseType(int responseType) {
        // Any int is stored; a value other than 0, 1 or 2 makes all three isType checks false.
        this.responseType = responseType;
    }

    public boolean isTypeChoice() {
        return responseType == TYPE_CHOICE;
    }

    public boolean isTypeNumeric() {
        return responseType == TYPE_NUMERIC;
    }

    public boolean isTypeText() {
        return responseType == TYPE_TEXT;
    }

    public List<Option> getOptions() {
        return options;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }

    /**
     * True when there is an option at this index.
     */
    public boolean hasOptions(int index) {
        // A null list or a negative index gives false, so options.get(index) cannot throw after a
        // true result.
        return options != null && index >= 0 && index < options.size();
    }

    /**
     * Throws when the question has no options.
     */
    public Option getFirstOption() {
        return options.get(0);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean hasTextAnswer() {
        return text != null && text.length() > 0;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public boolean hasNumericValue() {
        // 0 reads as no answer, so a real answer of 0 cannot be told apart from none.
        return value != 0;
    }

    /**
     * The id of the chosen option.
     */
    public int getOption() {
        return option;
    }

    public void setOption(int option) {
        this.option = option;
    }
}

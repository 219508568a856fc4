/*
 * Pairs a letter and a city name with an optional list of city strings, and toString prints the
 * list through the list's own toString.
 */
package com.dalvabex.xiaoshuidi.model;

import java.util.List;

public class City {
    @Override
    public String toString() {
        return "City{" +
                "letter='" + letter + '\'' +
                ", city='" + city + '\'' +
                ", cities=" + cities +
                '}';
    }

    private String letter;
    private String city;
    private List<String> cities;

    /**
     * Leaves cities null, so getCities returns null until setCities runs.
     */
    public City(String letter, String city) {
        this.letter = letter;
        this.city = city;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show through
     * getCities.
     */
    public City(String letter, String city, List<String> cities) {
        this.letter = letter;
        this.city = city;
        this.cities = cities;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public List<String> getCities() {
        return cities;
    }

    public void setCities(List<String> cities) {
        this.cities = cities;
    }
}

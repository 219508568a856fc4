package com.dalvabex.xiaoshuidi.model;

import java.util.List;

/**
 * One card of the feature pages ("data" -> "pages"): its type and the entries it leads to. The
 * fields are public and read directly; Gson fills them from keys of the same names.
 */
public class Card {

    public String type;
    public List<NextPage> next_pages;

    /**
     * An entry of a card: its type (which screen it opens) and its title.
     */
    public static class NextPage {
        public String type;
        public String title;
    }
}

/*
 * Website holds one link with its type, title and URL, filled by Gson from keys of the same names
 * and only read through its getters.
 */
package com.selravex.quickb2b.object;

/**
 * Reply of apis/linksPost: the company's website links.
 */
public class LinksModel {

    public static class Data {

        public static class Website {
            String type;
            String title;
            String link;

            public String getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getLink() {
                return link;
            }
        }
    }
}

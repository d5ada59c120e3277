package com.z.flying_fish.bean.search;

/**
 * Result of tk/search; no screen reads its fields.
 */
public class SearchBean {
}

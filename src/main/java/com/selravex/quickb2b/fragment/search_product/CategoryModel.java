package com.selravex.quickb2b.fragment.search_product;

/**
 * Reply of an APIService call that no screen of this app reads yet.
 */
public class CategoryModel {
}

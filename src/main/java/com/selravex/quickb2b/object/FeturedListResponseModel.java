package com.selravex.quickb2b.object;

/**
 * Reply of an APIService call that no screen of this app reads yet.
 */
public class FeturedListResponseModel {
}

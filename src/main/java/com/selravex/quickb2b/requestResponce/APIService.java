/*
 * Declares the Retrofit endpoints the app calls; Retrofit generates the implementation, and each
 * method returns a Call that sends nothing until it is executed or enqueued. Most endpoints are
 * POSTs to paths relative to the base URL set on the Retrofit instance. Each takes its
 * Content-Type and Cache-Control header values from the caller on every call, along with a
 * prebuilt okhttp RequestBody. The response is converted into the model named in the Call type.
 */
package com.selravex.quickb2b.requestResponce;

import com.selravex.quickb2b.fragment.OutletNewResponseModel;
import com.selravex.quickb2b.fragment.search_product.CategoryModel;
import com.selravex.quickb2b.object.BaseView;
import com.selravex.quickb2b.object.CompanyDetailModel;
import com.selravex.quickb2b.object.FeturedListResponseModel;
import com.selravex.quickb2b.object.GetUserItemsListResponseModel;
import com.selravex.quickb2b.object.LinksModel;
import com.selravex.quickb2b.object.OrderView;
import com.selravex.quickb2b.object.ProduceListModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface APIService {

    /**
     * Retrofit sends the header values as given and leaves out a header whose argument is null.
     */
    @POST("apis/GetCategories.json")
    Call<CategoryModel> getCategories(@Header("Content-Type") String header, @Header("Cache-Control") String cacheControl, @Body RequestBody body);

    @POST("apis/get_user_items.json")
    Call<GetUserItemsListResponseModel> getUserItemList(@Header("Content-Type") String header, @Header("Cache-Control") String cacheControl, @Body RequestBody body);

    @POST("apis/order.json")
    Call<OrderView> userOrder(@Header("Content-Type") String header, @Header("Cache-Control") String cacheControl, @Body RequestBody body);

    @POST("apis/update_user_inventory.json")
    Call<BaseView> userProductSaveDraft(@Header("Content-Type") String header, @Header("Cache-Control") String cacheControl, @Body RequestBody body);

    @POST("apis/user_item_delete.json")
    Call<BaseView> deleteProductItem(@Header("Content-Type") String header, @Header("Cache-Control") String cacheControl, @Body RequestBody body);

    @POST("apis/getCompanydetails.json")
    Call<CompanyDetailModel> getCompanydetail(@Header("Content-Type") String header, @Header("Cache-Control") String cacheControl, @Body RequestBody body);

    /**
     * Here the caller supplies the whole URL, path and query included; a full URL replaces the
     * base URL for this call.
     */
    @GET
    Call<ProduceListModel> productList(@Url String url);

    /**
     * This path and linksPost have no .json suffix, unlike the other POST endpoints.
     */
    @POST("apis/getFeaturedItem")
    Call<FeturedListResponseModel> getFeaturedImage(@Header("Content-Type") String header, @Header("Cache-Control") String cacheControl, @Body RequestBody jsonObject);

    @POST("apis/linksPost")
    Call<LinksModel> link(@Header("Content-Type") String header, @Header("Cache-Control") String cacheControl, @Body RequestBody body);


    @POST("apis/get_outlets.json")
    Call<OutletNewResponseModel> getOutLet(@Header("Content-Type") String header, @Header("Cache-Control") String cacheControl, @Body RequestBody body);
}

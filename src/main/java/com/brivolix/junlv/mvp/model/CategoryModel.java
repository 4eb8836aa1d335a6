/*
 * Loads all product classifications with a GET to one endpoint, passing an empty string as the
 * first argument and handing the caller's callback through.
 */
package com.brivolix.junlv.mvp.model;

import com.brivolix.junlv.mvp.contract.CategoryContract;
import com.brivolix.junlv.reconstitution.api.HttpCallback;
import com.brivolix.junlv.reconstitution.api.OkHttps;

public class CategoryModel implements CategoryContract.Model {

    @Override
    public void getAllClassification(HttpCallback callback) {
        OkHttps.get("", "/api/allClassification", callback);
    }
}

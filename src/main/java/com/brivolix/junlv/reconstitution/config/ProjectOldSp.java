/*
 * Holds the single shared DbSp store opened under the name "projectOld", which callers read and
 * write through ProjectOldSpWrapper.
 */
package com.brivolix.junlv.reconstitution.config;

import android.slc.appbase.repository.local.DbSp;

/**
 * <p>description： 老版本使用的sp，仅提供给 {@link ProjectOldSpWrapper} 使用</p>
 */
public class ProjectOldSp {
    private static final String SP_NAME="projectOld";

    public final static DbSp dbSp=new DbSp("projectOld");
}

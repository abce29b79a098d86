/*
 * Holds the default HTTP base address, marked for RxHttp with @DefaultDomain, and two relative
 * endpoint paths resolved against it.
 */
package elf.wallpaper.animation.entity;

import rxhttp.wrapper.annotation.DefaultDomain;

public class ApiConfig {

    @DefaultDomain
    public static final String baseUrl = "http://service.example/m/";

    public static final String getPolicyInfo = "api/getPolicyInfo";

    public static final String queryConfigByKey = "api/queryConfigByKey";

}

package elf.wallpaper.animation.entity;

public class ApiConfig {

    public static final String baseUrl = "http://service.example/m/";

    public static final String getPolicyInfo = "api/getPolicyInfo";

    public static final String queryConfigByKey = "api/queryConfigByKey";

}

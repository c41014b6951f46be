package com.anythink.core.api;

/** Stand-in for the ad SDK's load error. */
public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Only this combined text is readable in the stub, while the ad SDK's AdError also has getters
     * for the code and the description alone.
     */
    public String getFullErrorInfo() {
        return "code:[ " + code + " ]desc:[ " + desc + " ]";
    }
}

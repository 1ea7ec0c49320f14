package com.lannoria.platform.common.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request parameters, kept in the order they were added.
 */
public class NetworkParameters {
    
    private final Map<String, String> params = new LinkedHashMap<String, String>();
    
    public void add(String key, Object value) {
        params.put(key, String.valueOf(value));
    }
    
    /**
     * @return the pairs as key=value joined by &amp;, the text to be signed
     */
    public String buildSign() {
        return join(false);
    }
    
    /**
     * @return the pairs URL-encoded, as an application/x-www-form-urlencoded body
     */
    public String buildForm() {
        return join(true);
    }
    
    private String join(boolean encode) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(encode ? encode(entry.getKey()) : entry.getKey()).append('=');
            sb.append(encode ? encode(entry.getValue()) : entry.getValue());
        }
        return sb.toString();
    }
    
    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * A game's purchase: product id, name, unit price and count are fixed at construction, while
 * serial and notify URL can be set later.
 */
package com.lannoria.platform.data;

public class ZenBuyInfo {
    
    private int productId;
    private String productName;
    /**
     * Price of one item; ThirdPartySdkTest expects 6.0 with count 2 to reach the pay page as
     * "1200", that is 6.0 × 2 × 100.
     */
    private double productPrice;
    private int count;
    private String serial;
    private String notifyUrl;
    
    public ZenBuyInfo(int productId, String productName, double productPrice, int count) {
        this.productId = productId;
        this.productName = productName;
        this.productPrice = productPrice;
        this.count = count;
    }
    
    public int getProductId() {
        return productId;
    }
    
    public String getProductName() {
        return productName;
    }
    
    public double getProductPrice() {
        return productPrice;
    }
    
    public int getCount() {
        return count;
    }
    
    public String getSerial() {
        return serial;
    }
    
    public void setSerial(String serial) {
        this.serial = serial;
    }
    
    public String getNotifyUrl() {
        return notifyUrl;
    }
    
    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }
}

/*
 * A ZenCallback that the adapter also tells which pay type applies.
 */
package com.lannoria.platform.common;

public interface PayCallback extends ZenCallback {
    
    void setPayType(int payType);
}

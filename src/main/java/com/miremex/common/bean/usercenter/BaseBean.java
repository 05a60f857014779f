package com.miremex.common.bean.usercenter;

import java.io.Serializable;

/** Base of the user centre beans; serializable so they can travel in extras and arguments. */
public class BaseBean implements Serializable {
}

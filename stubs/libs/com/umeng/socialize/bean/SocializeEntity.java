// Stand-in for Umeng social's share entity: carries nothing here.
package com.umeng.socialize.bean;

public class SocializeEntity {
}

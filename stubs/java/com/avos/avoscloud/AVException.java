// Stand-in for LeanCloud's com.avos.avoscloud.AVException (the push service is not rebuilt).
package com.avos.avoscloud;

public class AVException extends Exception {
}

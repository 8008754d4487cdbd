// Stand-in for Umeng's UMQQSsoHandler (QQ sign-in). The app only declares a field of this type
// and never signs in, so it has no members.
package com.umeng.socialize.sso;

public class UMQQSsoHandler {
}

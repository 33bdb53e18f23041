/*
 * Declares a service class that has no members.
 */
package ink.aos.module.dingtalk.service;

public class DingtalkQrconnectService {

}

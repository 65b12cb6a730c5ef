/*
 * Runs the push SDK's PushService unchanged under this app's own class.
 */
package welnevex.study.service;

import com.igexin.sdk.PushService;

public class CampusPushService extends PushService {
}

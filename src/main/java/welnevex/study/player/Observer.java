/*
 * Single-method callback that receives each event object; implementations must be Serializable.
 */
package welnevex.study.player;

import java.io.Serializable;

public interface Observer <T> extends Serializable {

    void onEvent(T t);
}

/*
 * Lazily creates one shared SingletonHolder with double-checked locking; volatile on instance lets
 * other threads see the object only after construction finishes.
 */
package app.util;

public final class SingletonHolder {
    public static volatile SingletonHolder instance;

    public static SingletonHolder getInstance() {
        if (instance == null) {
            synchronized (SingletonHolder.class) {
                if (instance == null) {
                    instance = new SingletonHolder();
                }
            }
        }
        return instance;
    }
}

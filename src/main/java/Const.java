/**
 * Shared by MenuScreen and GameScreen, which implement it; they read no constant through it.
 */
public interface Const {
}

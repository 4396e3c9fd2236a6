package actions;

public interface Action {
    Object invoke();
}

package app.events.model;

import java.util.Stack;

/**
 * Generic implementation of a state based on {@link Stack}.
 */
public abstract class EnumStateStack<E extends Enum<E>> {

    /**
     * States, with the current one on top
     */
    protected final Stack<E> stack = new Stack<>();

    /**
     * Return the current state, held in a stack for traversal
     * @return top object from stack
     */
    public E peek(){
        // Requires a non-empty stack; Stack.peek throws EmptyStackException otherwise.
        return stack.peek();
    }

    /**
     * Sets the current state to the previous listed state
     */
    public void goBack(){
        pop();
    }

    /**
     * Remove the top item from the stack to return to a previous state
     */
    protected void pop(){
        // Requires a non-empty stack; Stack.pop throws EmptyStackException otherwise.
        stack.pop();
    }

    /**
     * Adds the given state to the top of the stack unless it already is the top.
     *
     * @param state state to add to the top of the stack.
     */
    protected void push(E state){
        // Identity comparison suffices for enum constants. Pushing the current state again is
        // ignored. Requires a non-empty stack.
        if(state != stack.peek()){
            stack.push(state);
        }

    }

}

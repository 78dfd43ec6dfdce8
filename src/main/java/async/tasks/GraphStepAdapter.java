/*
 * Wraps a fixed owner descriptor, processor, resolved SAM type and task result as a one-argument
 * Kotlin function, so a caller holding only a GraphStep can run TaskProcessor.processGraphStep
 * with that context.
 */
package async.tasks;

import kotlin.jvm.functions.Function1;

import types.ResolvedSamType;

import descriptors.ClassDescriptor;

import graph.GraphStep;

class GraphStepAdapter implements Function1 {
    private final ClassDescriptor owner;
    private final TaskProcessor handler;
    private final ResolvedSamType source;
    private final TaskResult target;

    public GraphStepAdapter(ClassDescriptor owner, TaskProcessor handler, ResolvedSamType source, TaskResult target) {
        this.owner = owner;
        this.handler = handler;
        this.source = source;
        this.target = target;
    }

    @Override
    public Object invoke(Object argument) {
        // The cast happens first, so a non-GraphStep argument fails with ClassCastException before
        // processing starts.
        return TaskProcessor.processGraphStep(this.owner, this.handler, this.source, this.target, (GraphStep) argument);
    }
}

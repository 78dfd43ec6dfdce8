/*
 * Captures a task runner, type parameter descriptor, task result, type scope and supertype
 * reference so that TaskRunner.runServiceTask can run later as a no-argument Kotlin function; each
 * invoke passes the same five stored values and returns whatever runServiceTask returns.
 */
package async.tasks;

import kotlin.jvm.functions.Function0;

import types.TypeScope;

import descriptors.TypeParameterDescriptor;

import app.model7.SupertypeRef;

class ServiceTaskInvoker implements Function0 {
    private final TaskRunner component;
    private final TypeParameterDescriptor listener;
    private final TaskResult provider;
    private final TypeScope scheduler;
    private final SupertypeRef dispatcher;

    public ServiceTaskInvoker(TaskRunner taskRunner, TypeParameterDescriptor listener, TaskResult eventInfos, TypeScope coroutineScope, SupertypeRef dispatchers) {
        this.component = taskRunner;
        this.listener = listener;
        this.provider = eventInfos;
        this.scheduler = coroutineScope;
        this.dispatcher = dispatchers;
    }

    @Override
    public Object invoke() {
        return TaskRunner.runServiceTask(this.component, this.listener, this.provider, this.scheduler, this.dispatcher);
    }
}

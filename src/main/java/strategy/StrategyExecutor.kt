package strategy

import android.os.Handler
import android.os.Looper

/**
 * Runs strategy steps: at once ([execute], [executeStep]) or after the main thread's current work
 * ([executeAsync], [postStep]), a model first handed to the steps that take one. Conditional and
 * event steps run only when they accept; a branching step runs itself or its next step.
 */
class StrategyExecutor(private val handler: Handler = Handler(Looper.getMainLooper())) {

    fun execute(step: Step) {
        when (step) {
            is BranchingStrategy -> if (step.shouldExecute()) step.execute() else execute(step.createNextStrategy())
            is EventStrategy -> if (step.shouldExecute()) step.execute()
            is ConditionalStrategy<*> -> if (step.shouldExecute()) step.execute()
            else -> step.execute()
        }
    }

    fun <M : StrategyModel> execute(step: SingleInputStrategy<M>, model: M) {
        step.setModel(model)
        execute(step)
    }

    fun executeAsync(step: Step) {
        handler.post { execute(step) }
    }

    fun <M : StrategyModel> executeAsync(step: SingleInputStrategy<M>, model: M) {
        handler.post { execute(step, model) }
    }

    fun executeStep(step: Step) = execute(step)

    fun <M : StrategyModel> executeStepWithModel(step: SingleInputStrategy<M>, model: M) = execute(step, model)

    fun postStep(step: Step) = executeAsync(step)

    fun <M : StrategyModel> postStepWithModel(step: SingleInputStrategy<M>, model: M) = executeAsync(step, model)
}

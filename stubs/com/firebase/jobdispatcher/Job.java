// Stand-in for com.firebase.jobdispatcher.Job (firebase-jobdispatcher, which no registry serves).
// A job travels to WorkManager as the input data of a JobServiceWorker request.
package com.firebase.jobdispatcher;

import android.os.Bundle;

import androidx.work.Data;

import java.util.HashMap;
import java.util.Map;

public final class Job implements JobParameters {
    private static final String KEY_SERVICE = "com.firebase.jobdispatcher.service";
    private static final String KEY_TAG = "com.firebase.jobdispatcher.tag";
    private static final String EXTRA_PREFIX = "extra:";

    private final String service;
    private final String tag;
    private final boolean recurring;
    private final int lifetime;
    private final Trigger trigger;
    private final boolean replaceCurrent;
    private final RetryStrategy retryStrategy;
    private final int[] constraints;
    private final Bundle extras;

    private Job(Builder builder) {
        service = builder.service;
        tag = builder.tag;
        recurring = builder.recurring;
        lifetime = builder.lifetime;
        trigger = builder.trigger;
        replaceCurrent = builder.replaceCurrent;
        retryStrategy = builder.retryStrategy;
        constraints = builder.constraints;
        extras = builder.extras;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public Bundle getExtras() {
        return extras;
    }

    String getService() {
        return service;
    }

    boolean isRecurring() {
        return recurring;
    }

    Trigger getTrigger() {
        return trigger;
    }

    boolean shouldReplaceCurrent() {
        return replaceCurrent;
    }

    RetryStrategy getRetryStrategy() {
        return retryStrategy;
    }

    int[] getConstraints() {
        return constraints;
    }

    /** The job as WorkManager input data; extras of types that Data can't hold are dropped. */
    Data toData() {
        Map<String, Object> values = new HashMap<>();
        values.put(KEY_SERVICE, service);
        values.put(KEY_TAG, tag);
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            // Extras of other types are dropped here without any error, unlike
            // firebase-jobdispatcher, whose default validator rejects such extras when the job is
            // built.
            if (value instanceof Boolean || value instanceof Integer || value instanceof Long
                    || value instanceof Float || value instanceof Double || value instanceof String) {
                values.put(EXTRA_PREFIX + key, value);
            }
        }
        return new Data.Builder().putAll(values).build();
    }

    /** The parameters that a worker hands to the service, read back from the input data. */
    static Job fromData(Data data) {
        Bundle extras = new Bundle();
        for (Map.Entry<String, Object> entry : data.getKeyValueMap().entrySet()) {
            if (!entry.getKey().startsWith(EXTRA_PREFIX)) {
                continue;
            }
            String key = entry.getKey().substring(EXTRA_PREFIX.length());
            Object value = entry.getValue();
            if (value instanceof Boolean) {
                extras.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                extras.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                extras.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                extras.putFloat(key, (Float) value);
            } else if (value instanceof Double) {
                extras.putDouble(key, (Double) value);
            } else if (value instanceof String) {
                extras.putString(key, (String) value);
            }
        }
        return new Builder()
                .setService(data.getString(KEY_SERVICE))
                .setTag(data.getString(KEY_TAG))
                .setExtras(extras)
                .build();
    }

    public static final class Builder {
        private String service;
        private String tag;
        private boolean recurring;
        private int lifetime = Lifetime.FOREVER;
        private Trigger trigger = Trigger.NOW;
        private boolean replaceCurrent;
        private RetryStrategy retryStrategy = RetryStrategy.DEFAULT_EXPONENTIAL;
        private int[] constraints = new int[0];
        private Bundle extras = new Bundle();

        Builder() {
        }

        public Builder setService(Class<? extends JobService> serviceClass) {
            return setService(serviceClass.getName());
        }

        private Builder setService(String serviceClassName) {
            service = serviceClassName;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setRecurring(boolean recurring) {
            this.recurring = recurring;
            return this;
        }

        public Builder setLifetime(int lifetime) {
            this.lifetime = lifetime;
            return this;
        }

        public Builder setTrigger(Trigger trigger) {
            this.trigger = trigger;
            return this;
        }

        public Builder setReplaceCurrent(boolean replaceCurrent) {
            this.replaceCurrent = replaceCurrent;
            return this;
        }

        public Builder setRetryStrategy(RetryStrategy retryStrategy) {
            this.retryStrategy = retryStrategy;
            return this;
        }

        public Builder setConstraints(int... constraints) {
            this.constraints = constraints;
            return this;
        }

        public Builder setExtras(Bundle extras) {
            this.extras = extras != null ? extras : new Bundle();
            return this;
        }

        public Job build() {
            // Only a missing service or tag is rejected here, with IllegalStateException, unlike
            // firebase-jobdispatcher, whose build runs its validator over the trigger, extras and
            // other fields and throws its own ValidationException.
            if (service == null || tag == null) {
                throw new IllegalStateException("A job needs a service and a tag");
            }
            return new Job(this);
        }
    }
}

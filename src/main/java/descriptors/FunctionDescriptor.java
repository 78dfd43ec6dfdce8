/*
 * Describes a function declaration through flag queries (expect, actual, tailrec, infix, inline,
 * operator, suspend) and links to its original, its overridden functions and its original
 * signature. substitute applies a TypeSubstitutor and returns a FunctionDescriptor. newCopyBuilder
 * returns a Builder for making an altered copy. The two @Override methods redeclare supertype
 * methods with the return types shown here.
 */
package descriptors;

import java.util.Collection;
import java.util.List;

import annotations.Annotations;
import names.Name;
import types.Modality;
import types.TypeSignature;
import types.TypeSubstitutor;

public interface FunctionDescriptor extends CallableMemberDescriptor {

   boolean isExpect();

   boolean isActual();

   boolean isTailrec();

   FunctionDescriptor getOriginal();

   @Override
   DescriptorKind getKind();

   FunctionDescriptor substitute(TypeSubstitutor substitutor);

   @Override
   Collection<? extends FunctionDescriptor> getOverridden();

   boolean isInfix();

   boolean isInline();

   boolean isOperator();

   boolean isSuspend();

   Builder<? extends FunctionDescriptor> newCopyBuilder();

   FunctionDescriptor getOriginalSignature();

   /**
    * Generic in D so that build returns the concrete descriptor type; each setter returns
    * Builder<D>, so calls chain into one expression ending in build.
    */
   interface Builder<D extends FunctionDescriptor> {
      Builder<D> setVisibility(Visibility visibility);

      Builder<D> setPreserveSourceElement();

      Builder<D> setReturnType(TypeReference type);

      Builder<D> setModality(Modality modality);

      Builder<D> setCopyOverrides(CallableMemberDescriptor.CopyMode copyOverrides);

      Builder<D> setValueParameters(List<ValueParameterDescriptor> parameters);

      Builder<D> setTypeParameters(List<TypeParameterDescriptor> parameters);

      Builder<D> setKind(DescriptorKind kind);

      Builder<D> setExtensionReceiverType(TypeReference type);

      Builder<D> setOwner(CallableMemberDescriptor owner);

      Builder<D> setName(Name name);

      <V> Builder<D> putUserData(CallableDescriptor.UserDataKey<V> key, V value);

      Builder<D> setOriginal();

      Builder<D> setDispatchReceiver(DispatchReceiverDescriptor dispatchReceiver);

      Builder<D> clearOriginal();

      Builder<D> setHidden(boolean hidden);

      Builder<D> setSignature(TypeSignature signature);

      Builder<D> setCopy();

      Builder<D> markSynthetic();

      Builder<D> setAnnotations(Annotations annotations);

      D build();
   }
}

package app.model7

import app.classid.FqName
import app.classid.Name

interface ClassContainer: Annotated {
    val subclasses: Collection<ClassContainer>
    /**
     * The filter is applied to each candidate Name, and matches come back as ClassBody values.
     */
    fun getFunctionsByName(nameFilter: (Name) -> Boolean): Collection<ClassBody>
    val classId: FqName
}

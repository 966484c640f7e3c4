// Stand-in for the host platform's API: the errors found by a validation.
package com.g1.dcg.stage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ValidationResults implements Serializable {
    private static final long serialVersionUID = 1L;

    private final List<String> errors = new ArrayList<>();

    public void addError(String error) {
        errors.add(error);
    }

    public boolean isSuccess() {
        return errors.isEmpty();
    }

    public List<String> getErrors() {
        return errors;
    }
}

package welnevex.study.model;

public class MyPart {
}

/*
 * Plain data holder for one choice of the course/class picker: five string fields, each with a
 * getter and a setter that read and write it directly with no checks, so any field stays null
 * until it is set.
 */
package zenreren.com.learningbaselib.data.model;

/**
 * One choice of the course/class picker: a class (or, for "全部课程", all class IDs joined by
 * commas) with its course.
 */
public class CourseClassCondition {

    /**
     * Callers that use this as a single ID have to allow for the comma-joined form, where one
     * value holds several class IDs.
     */
    private String courseClassID;
    private String courseClassName;
    private String courseNo;
    private String courseName;
    /**
     * Kept apart from courseClassName and set on its own; nothing here keeps the two names in
     * step.
     */
    private String teachCourseClassName;

    public String getCourseClassID() {
        return courseClassID;
    }

    public void setCourseClassID(String courseClassID) {
        this.courseClassID = courseClassID;
    }

    public String getCourseClassName() {
        return courseClassName;
    }

    public void setCourseClassName(String courseClassName) {
        this.courseClassName = courseClassName;
    }

    public String getCourseNo() {
        return courseNo;
    }

    public void setCourseNo(String courseNo) {
        this.courseNo = courseNo;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getTeachCourseClassName() {
        return teachCourseClassName;
    }

    public void setTeachCourseClassName(String teachCourseClassName) {
        this.teachCourseClassName = teachCourseClassName;
    }
}
